laser_hited_red2
- Delay -
active: false
- Duration - 
lowMin: 500.0
lowMax: 500.0
- Image Path -
laser_hited_red2.png

baoxian
- Delay -
active: false
- Duration - 
lowMin: 500.0
lowMax: 500.0
- Image Path -
baoxian.png
